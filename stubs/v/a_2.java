// Stand-in for the city picker library's listener v.a_2 (not served by a registry): hears the picked region.
package v;

public interface a_2 {
    /** The picked region in parts. */
    void onCitySelect(String province, String city, String area);

    /** The picked region as one name. */
    void onCitySelect(String region);
}
