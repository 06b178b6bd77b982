/*
 * Holds a latitude and longitude fixed at construction. Address, country code and country name
 * stay null unless the package-private setPlace fills them, which LocationHelper does after a
 * successful geocoder lookup.
 */
package location;

/**
 * A position, with the address and country where the geocoder knows them.
 */
public class LocationInfo {
    private final double latitude;
    private final double longitude;
    private String address;
    private String countryCode;
    private String countryName;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Package-private, so code outside the location package can only read these fields.
     */
    void setPlace(String address, String countryCode, String countryName) {
        this.address = address;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }
}
