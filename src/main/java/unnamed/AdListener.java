package unnamed;

import java.util.Vector;

// Told what the ad loading brings: element 0 the banner Image, element 1 its link; or the error.
public interface AdListener
{
    void adsReceived(Vector ads);

    void adsReceivedError(int code);
}
