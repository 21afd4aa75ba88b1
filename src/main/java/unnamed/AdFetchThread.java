/*
 * Runs AdLoader.parseAds for the held loader on a separate thread once start is called, keeping
 * that work off the caller's thread.
 */
package unnamed;

final class AdFetchThread extends Thread 
{

    private final AdLoader supplicant;

    AdFetchThread(AdLoader supplicant) 
    {
        super();
        this.supplicant = supplicant;
    }

    public void run() 
    {
        try 
        {
            AdLoader.parseAds(this.supplicant);
        }
        catch (Exception ex) 
        {
            // failures are ignored
        }
    }
}
