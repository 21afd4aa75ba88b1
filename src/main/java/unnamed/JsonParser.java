package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

// A JSON object, read from a JSONTokenizer at its '{'.
public final class JsonParser
{
    private Hashtable values = new Hashtable();

    public JsonParser(JSONTokenizer tpk) throws JsonException
    {
        tpk.nextClean();
        if (tpk.nextClean() == '}')
        {
            return;
        }
        tpk.back();
        while (true)
        {
            Object key = tpk.nextValue();
            if (!(key instanceof String) || tpk.nextClean() != ':')
            {
                throw tpk.syntaxError("Expected a string key and ':'");
            }
            Object value = tpk.nextValue();
            if (value != null)
            {
                values.put(key, value);
            }
            switch (tpk.nextClean())
            {
                case ',':
                    break;
                case '}':
                    return;
                default:
                    throw tpk.syntaxError("Expected a ',' or '}'");
            }
        }
    }

    public String getString(String key) throws JsonException
    {
        Object value = values.get(key);
        if (value == null)
        {
            throw new JsonException("No value for \"" + key + "\"");
        }
        return value.toString();
    }

    // The JSON text of a value: strings quoted, objects and arrays as their own text.
    public static String valueToString(Object value)
    {
        if (!(value instanceof String))
        {
            return String.valueOf(value);
        }
        String text = (String) value;
        StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '"' || c == '\\')
            {
                sb.append('\\');
            }
            if (c < ' ')
            {
                sb.append("\\u").append(Integer.toHexString(0x10000 + c).substring(1));
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer("{");
        for (Enumeration keys = values.keys(); keys.hasMoreElements();)
        {
            Object key = keys.nextElement();
            sb.append(sb.length() > 1 ? "," : "").append(valueToString(key)).append(':').append(valueToString(values.get(key)));
        }
        return sb.append('}').toString();
    }
}
