// Stand-in for the TOP_ON ad network (its SDK is not served by the registry): the SdkCore that AdSdkCore finds by the name TOP_ON.
package com.yb.adx.topon;

import android.app.Application;

import com.didi.drouter.annotation.Service;
import com.yb.adx.bean.InitConfig;
import com.yb.adx.core.AdLoader;
import com.yb.adx.core.SdkCore;
import com.yb.adx.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

@Service(function = SdkCore.class, alias = "TOP_ON", cache = 2)
public class TopOnSdkCore implements SdkCore {
    private final TopOnAdLoader adLoader = new TopOnAdLoader(this);
    private final Map<String, List<Object>> groups = new HashMap<>();
    private Application app;

    @Override
    public AdLoader getAdLoader() {
        return adLoader;
    }

    @Override
    public void init(Application app, InitConfig initConfig) {
        this.app = app;
    }

    boolean isInitialized() {
        return app != null;
    }

    @Override
    public synchronized void reset() {
        groups.clear();
    }

    @Override
    public synchronized void setGroups(String placementId, List<?> groups) {
        this.groups.put(placementId, new ArrayList<>(groups));
    }

    /** The flow group this device falls in for the placement: its bucket (0-99) walks the groups' percentages. */
    synchronized String segmentOf(String placementId) {
        List<Object> list = groups.get(placementId);
        if (list == null) {
            return "";
        }
        int bucket = Math.floorMod((DeviceUtil.INSTANCE.deviceId() + placementId).hashCode(), 100);
        int sum = 0;
        for (Object item : list) {
            if (item instanceof Pair && ((Pair<?, ?>) item).getSecond() instanceof Number) {
                sum += ((Number) ((Pair<?, ?>) item).getSecond()).intValue();
                if (bucket < sum) {
                    return String.valueOf(((Pair<?, ?>) item).getFirst());
                }
            }
        }
        return "";
    }
}
