package unnamed;

// Bad JSON text, or a value that isn't there.
public final class JsonException extends Exception
{
    public JsonException(String message)
    {
        super(message);
    }
}
