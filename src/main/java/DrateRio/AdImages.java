package DrateRio;

import javax.microedition.lcdui.Image;

// Images for the ad bar: the back button drawn in its corner, and the scaling of every image.
public final class AdImages
{
    public static Image cornerAdImage;

    static
    {
        try
        {
            cornerAdImage = Image.createImage("/res/item/controls/back.png");
        }
        catch (Exception e)
        {
        }
    }

    // Resamples an image to width x height, nearest pixel, keeping its alpha.
    public static Image scaleImage(Image source, int width, int height)
    {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] in = new int[sourceWidth * sourceHeight];
        source.getRGB(in, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                out[y * width + x] = in[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
            }
        }
        return Image.createRGBImage(out, width, height, true);
    }
}
