package unnamed;

// Reads the values of a JSON text, a character at a time.
public final class JSONTokenizer
{
    private final String text;
    private int index = 0;

    public JSONTokenizer(String text)
    {
        this.text = text;
    }

    // The next character, 0 past the end.
    private char next()
    {
        char c = index < text.length() ? text.charAt(index) : 0;
        index++;
        return c;
    }

    // The next character that isn't white space, 0 past the end.
    public char nextClean()
    {
        char c = next();
        while (c != 0 && c <= ' ')
            c = next();
        return c;
    }

    // Steps back over the last character read.
    public void back()
    {
        index--;
    }

    // A string, a number, true, false, null, an object (JsonParser) or an array (JSONArray).
    public Object nextValue() throws JsonException
    {
        char c = nextClean();
        if (c == '"')
            return nextString();
        if (c == '{' || c == '[')
        {
            back();
            return c == '{' ? (Object) new JsonParser(this) : new JSONArray(this);
        }
        StringBuffer token = new StringBuffer();
        for (; c > ' ' && ",:]}".indexOf(c) < 0; c = next())
            token.append(c);
        back();
        String word = token.toString();
        if (word.equals("true") || word.equals("false"))
            return word.equals("true") ? Boolean.TRUE : Boolean.FALSE;
        if (word.equals("null"))
            return null;
        try
        {
            return word.indexOf('.') < 0 && word.indexOf('e') < 0 && word.indexOf('E') < 0
                    ? (Object) new Long(Long.parseLong(word)) : new Double(Double.parseDouble(word));
        }
        catch (NumberFormatException e)
        {
            throw syntaxError("Bad value '" + word + "'");
        }
    }

    // The rest of a string whose opening quote was read.
    private String nextString() throws JsonException
    {
        StringBuffer sb = new StringBuffer();
        for (char c = next(); c != '"'; c = next())
        {
            if (c == 0 || c == '\n')
                throw syntaxError("Unterminated string");
            if (c == '\\')
            {
                c = next();
                int at = "bfnrt".indexOf(c);
                if (at >= 0)
                    c = "\b\f\n\r\t".charAt(at);
                else if (c == 'u')
                {
                    try
                    {
                        c = (char) Integer.parseInt(text.substring(index, index + 4), 16);
                    }
                    catch (Exception e)
                    {
                        throw syntaxError("Bad \\u escape");
                    }
                    index += 4;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public JsonException syntaxError(String message)
    {
        return new JsonException(message + " at character " + index);
    }
}
