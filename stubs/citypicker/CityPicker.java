// Stand-in for the city picker library's picker (not served by a registry): a dialog over a small region list.
package citypicker;

import android.app.AlertDialog;
import android.content.Context;

public class CityPicker {
    /** Province, city, area. */
    private static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区"},
            {"上海市", "上海市", "浦东新区"},
            {"广东省", "广州市", "天河区"},
            {"广东省", "深圳市", "南山区"},
            {"浙江省", "杭州市", "西湖区"},
    };

    private final Context context;
    private OnCitySelectListener listener;

    public CityPicker(Context context) {
        this.context = context;
    }

    /** Sets the listener that hears the pick. */
    public void setOnCitySelectListener(OnCitySelectListener listener) {
        this.listener = listener;
    }

    /** Shows the picker; the user picks one region, which the listener hears in parts and as one name. */
    public void show() {
        String[] names = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            names[i] = REGIONS[i][0] + " " + REGIONS[i][1] + " " + REGIONS[i][2];
        }
        new AlertDialog.Builder(context).setItems(names, (dialog, which) -> {
            String[] region = REGIONS[which];
            if (listener != null) {
                listener.onCitySelect(region[0], region[1], region[2]);
                listener.onCitySelect(region[0] + region[1] + region[2]);
            }
        }).show();
    }
}
