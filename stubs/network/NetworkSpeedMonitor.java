package network;

/**
 * Stand-in for the VOD SDK (TTVideoEngine, not served) type the app imports under this name:
 * only the members the app calls. See the project README.
 */
public final class NetworkSpeedMonitor {
    private static final NetworkSpeedMonitor INSTANCE = new NetworkSpeedMonitor();
    private double speed;

    public static NetworkSpeedMonitor getInstance() {
        return INSTANCE;
    }

    /** The stand-in measures nothing: the speed is what setSpeed gave it, 0 (none) at first. */
    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
