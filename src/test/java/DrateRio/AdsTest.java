/*
 * Runs the game against an ad server on this machine. HttpServer serves the banner at /banner.png
 * and adJson at every other path, with 404 when adJson is null, and a temporary copy of
 * cricket.jad points Ad-Server at it. Each message the emulator shows is recorded, so opens() can
 * tell when the game has asked the device to handle a URL.
 */
package DrateRio;

import static DrateRio.Player.FIRE;
import static DrateRio.Player.key;
import static DrateRio.Player.touch;
import static DrateRio.Player.waitFor;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import com.sun.net.httpserver.HttpServer;

import unnamed.AdLoader;

public class AdsTest
{
    private static final String PUBLISHER = "http://www.publisher.example/";
    private static GameCanvas canvas;
    private static String base;
    /**
     * volatile because the server's handler thread reads what the test thread writes.
     */
    private static volatile String adJson; // what the ad server answers, null for 404
    private static final Vector opened = new Vector();

    // An ad server on this machine, and the game started with a JAD whose Ad-Server names it.
    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 lets the system pick a free port, which the next line reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        byte[] banner = Files.readAllBytes(Paths.get("stubs/adserver/banner.png"));
        server.createContext("/", exchange -> {
            String json = adJson;
            byte[] body = exchange.getRequestURI().getPath().equals("/banner.png") ? banner : json == null ? null : json.getBytes("UTF-8");
            // A length of -1 tells HttpServer that there is no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
            {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
            exchange.close();
        });
        server.start();
        // Set before the game starts, so the AdLoader that startApp runs already gets a valid ad.
        adJson = "{\"image\": \"" + base + "banner.png\", \"link\": \"" + base + "go\"}";
        File jad = File.createTempFile("cricket", ".jad");
        jad.deleteOnExit();
        String properties = new String(Files.readAllBytes(Paths.get("cricket.jad")), "UTF-8");
        // The regex's dot stops at the end of the line, so only the Ad-Server value changes.
        Files.write(jad.toPath(), properties.replaceAll("Ad-Server: .*", "Ad-Server: " + base + "ad.json").getBytes("UTF-8"));
        Message.addListener((level, title, text, error) -> opened.addElement(text));
        canvas = Player.start(jad.getPath());
        Settings.instance = null; // as Player.startPastTheHelp, with this test's JAD
    }

    private static int colourOf(Image image)
    {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        return pixel[0];
    }

    private static void opens(String url) throws InterruptedException
    {
        waitFor(url + " opened", () -> opened.contains("MIDlet requests that the device handle the following URL: " + url));
        // Cleared so the next call waits for a new request and not an old one.
        opened.removeAllElements();
    }

    @Test
    public void theServersBannerShowsAndOpensItsLink() throws Exception
    {
        waitFor("the banner", () -> (base + "go").equals(Links.bottomAdUrl));
        assertEquals(0xFF0096C8, colourOf(Links.bottomAdImage));

        // In the menu, the ad slot chosen by key is expected to open the promo address, while a
        // touch on the banner opens the ad's own link; once a match is on, both open the ad's
        // link.
        canvas.midlet.StartMenuScreen();
        key(-2); // down to the ad slot
        key(FIRE);
        opens(Links.promoUrl);
        touch(60, 290);
        opens(base + "go");
        key(-2); // back to the menu from the ad slot

        Player.newMatch(true);
        key(-2); // down to the banner
        key(FIRE);
        opens(base + "go");
        touch(60, 290);
        opens(base + "go");
    }

    @Test
    public void anHttpErrorOrBadJsonShowsTheFallbackBanner() throws Exception
    {
        waitFor("the first ad", () -> Links.bottomAdUrl != null);
        // With null the server answers 404, so fetch throws on the status.
        adJson = null;
        new AdLoader(canvas.midlet, canvas).start();
        waitFor("the fallback", () -> PUBLISHER.equals(Links.bottomAdUrl));
        assertEquals(0xFF808080, colourOf(Links.bottomAdImage));

        // Cleared so the wait below can only pass on the fallback that this second load sets.
        Links.bottomAdUrl = null;
        // The missing comma between the two members makes JSONObject throw.
        adJson = "{\"image\": \"" + base + "banner.png\" \"link\": \"" + base + "go\"}";
        new AdLoader(canvas.midlet, canvas).start();
        waitFor("the fallback", () -> PUBLISHER.equals(Links.bottomAdUrl));
    }
}
