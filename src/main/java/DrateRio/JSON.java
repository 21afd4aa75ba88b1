package DrateRio;

import javax.microedition.rms.RecordStore;

// Values kept in the record store, one store a key.
public final class JSON
{
    // The string stored under key, "" when none.
    public static String read(String key)
    {
        try
        {
            RecordStore store = RecordStore.openRecordStore(key, false);
            try
            {
                return new String(store.getRecord(1));
            }
            finally
            {
                store.closeRecordStore();
            }
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
