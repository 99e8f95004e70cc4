package models;

/**
 * One city name.
 */
public class CityItem {
    public String city;

    public CityItem(String city) {
        this.city = city;
    }
}
