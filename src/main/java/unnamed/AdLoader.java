/*
 * Fetches one ad over HTTP on background threads and gives it to an AdListener. start() passes
 * control to a UserAgentThread; setUserAgent builds the User-Agent header from the platform's
 * microedition properties and then starts an AdFetchThread; parseAds fetches the JSON that
 * Ad-Server names, then the banner at its "image" address, and passes the decoded Image and the
 * "link" string to the listener. Every request goes through fetch, which sends userAgent, so that
 * must be set first.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.json.JSONObject;

// Asks the ad server, named by the app property Ad-Server, for an ad: a JSON object whose "image"
// is the banner's address and whose "link" is where it leads. The banner goes to the listener, and
// any failure to adsReceivedError.
public final class AdLoader
{
    private final MIDlet midlet;
    private final AdListener listener;
    /**
     * Written by setUserAgent before the fetch thread starts, and sent with every request.
     */
    private String userAgent;

    public AdLoader(MIDlet midlet, AdListener listener)
    {
        this.midlet = midlet;
        this.listener = listener;
    }

    public void start()
    {
        new UserAgentThread(this).start();
    }

    static void setUserAgent(AdLoader loader)
    {
        loader.userAgent = System.getProperty("microedition.platform") + " Profile/" + System.getProperty("microedition.profiles")
                + " Configuration/" + System.getProperty("microedition.configuration");
        new AdFetchThread(loader).start();
    }

    static void parseAds(AdLoader loader)
    {
        try
        {
            // The server's answer is decoded as UTF-8 before it is parsed.
            String json = new String(loader.fetch(loader.midlet.getAppProperty("Ad-Server")), "UTF-8");
            JSONObject ad = new JSONObject(json);
            byte[] banner = loader.fetch(ad.getString("image"));
            Vector ads = new Vector();
            ads.addElement(Image.createImage(banner, 0, banner.length));
            ads.addElement(ad.getString("link"));
            loader.listener.adsReceived(ads);
        }
        catch (Exception e)
        {
            // Every failure on the way lands here with code -1: a bad HTTP status, bad JSON, a
            // missing key, a banner that won't decode, or an exception from adsReceived itself.
            loader.listener.adsReceivedError(-1);
        }
    }

    private byte[] fetch(String url) throws IOException
    {
        HttpConnection connection = (HttpConnection) Connector.open(url);
        try
        {
            // The header has to be set before getResponseCode, because that call sends the
            // request.
            connection.setRequestProperty("User-Agent", userAgent);
            if (connection.getResponseCode() != HttpConnection.HTTP_OK)
                throw new IOException(url + ": HTTP " + connection.getResponseCode());
            InputStream in = connection.openInputStream();
            try
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer))
                    out.write(buffer, 0, n);
                return out.toByteArray();
            }
            finally
            {
                in.close();
            }
        }
        finally
        {
            connection.close();
        }
    }
}
