/*
 * Runs AdLoader.setUserAgent for the held loader on a separate thread once start is called,
 * keeping that work off the caller's thread.
 */
package unnamed;

final class UserAgentThread extends Thread 
{

    private final AdLoader supplicant;

    UserAgentThread(AdLoader supplicant) 
    {
        super();
        this.supplicant = supplicant;
    }

    public void run() 
    {
        try 
        {
            AdLoader.setUserAgent(this.supplicant);
        }
        catch (Exception ex) 
        {
            // failures are ignored
        }
    }
}
