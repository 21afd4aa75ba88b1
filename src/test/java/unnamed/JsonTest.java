package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonTest
{
    @Test
    public void anObjectReadsWithItsStringsNumbersLiteralsAndNestedValues() throws Exception
    {
        JsonParser ad = (JsonParser) new JSONTokenizer(
                "{\"image\": \"http://host/b.png\", \"n\": -3, \"size\": [240, 50.5, true, null, {\"a\": \"q\\\"\\u0041\\n\"}] }").nextValue();
        assertEquals("http://host/b.png", ad.getString("image"));
        assertEquals("-3", ad.getString("n"));
        assertEquals("[240,50.5,true,null,{\"a\":\"q\\\"A\\u000a\"}]", ad.getString("size"));
    }

    @Test
    public void badTextOrAMissingValueIsAJsonException() throws Exception
    {
        String[] bad = {"{\"a\" 1}", "{\"a\": \"b", "{\"a\": 1 \"b\": 2}", "[1 2]", "{\"a\": nope}"};
        for (int i = 0; i < bad.length; i++)
        {
            try
            {
                new JSONTokenizer(bad[i]).nextValue();
                fail(bad[i]);
            }
            catch (JsonException expected)
            {
            }
        }
        try
        {
            ((JsonParser) new JSONTokenizer("{}").nextValue()).getString("image");
            fail("no image");
        }
        catch (JsonException expected)
        {
        }
    }
}
