/*
 * Holds a notification's header and body text as a mutable bean with plain getters and setters.
 */
package zenrafen.com.tvremote.notification;

public class Notification {
    private String Header;

    private String Body;

    public String getHeader() {
        return Header;
    }

    public void setHeader(String Header) {
        this.Header = Header;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null.
        return "ClassPojo [Header = " + Header + ", Body = " + Body + "]";
    }
}
