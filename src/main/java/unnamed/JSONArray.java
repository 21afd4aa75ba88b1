/*
 * Parses a bracketed, comma-separated list from a JSONTokener into a Vector of values and writes
 * it back out as comma-joined text inside square brackets; the parsing constructor fills the same
 * Vector that join and toString read.
 */
package unnamed;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JSONArray
{
    private Vector items = new Vector();
    
    public JSONArray()
    {
    }
    
    public JSONArray (JSONTokener tpk) throws JSONException
    {
        this();
        // Consumes the opening character; a ']' right after it leaves the list empty.
        tpk.nextClean();
        if (tpk.nextClean() == ']')
        {
            return;
        }
        tpk.back();
        while (true)
        {
            // A comma where a value should be stores null, so "[,1]" yields null then 1.
            if (tpk.nextClean() == ',')
            {
                tpk.back();
                items.addElement(null);
            }
            else
            {
                tpk.back();
                items.addElement(tpk.nextValue());
            }
            switch (tpk.nextClean())
            {
                case ',':
                case ';':
                    // Semicolons also separate values, and a separator followed by ']' ends the
                    // list, so a trailing comma adds no element.
                    if (tpk.nextClean() == ']')
                    {
                        return;
                    }
                    tpk.back();
                    break;
                case ']':
                    return;
                default:
                    throw tpk.syntaxError("Expected a ',' or ']'");
            }
        }
    }
    
    
    private String join (String separator) throws JSONException
    {
        int len = items.size();
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < len; i += 1) {
            if (i > 0) {
                sb.append(separator);
            }
            // Each element is encoded through JSONObject.valueToString, which may throw.
            sb.append(JSONObject.valueToString(items.elementAt(i)));
        }
        return sb.toString();
    }
    
    
    public String toString()
    {
        try
        {
            return '[' + join(",") + ']';
        }
        catch (Exception e)
        {
            // Any failure while joining makes toString return null rather than throw.
            return null;
        }
    }
}
