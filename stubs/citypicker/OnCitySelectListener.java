// Stand-in for the city picker library's listener (not served by a registry): hears the picked region.
package citypicker;

public interface OnCitySelectListener {
    /** The picked region in parts. */
    void onCitySelect(String province, String city, String area);

    /** The picked region as one name. */
    void onCitySelect(String region);
}
