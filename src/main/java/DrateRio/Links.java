package DrateRio;

import javax.microedition.lcdui.Image;

// The ad banners and where they lead; the canvas fills them when the ads arrive.
public final class Links
{
    public static Image topAdImage;
    public static Image bottomAdImage;
    public static String topAdUrl;
    public static String bottomAdUrl;
    public static String promoUrl = "http://www.publisher.example/";
}
