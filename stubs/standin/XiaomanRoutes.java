/*
 * Stand-in routes for XiaoMan; part of StandInServer. Materials of the asked placements come from
 * data/xiaoman.txt; shown and event reports are counted by material.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Material lookups keep the pipe-separated lines of six or more fields, not starting with #, whose
 * first field is among the comma-split placeIds; both report paths add one per placeMaterialId to
 * a shared count; other paths give null.
 */
class XiaomanRoutes implements StandInServer.Routes {

    /** Reports counted by placeMaterialId. */
    static final Map<String, Integer> reports = new ConcurrentHashMap<>();

    @Override
    public String answer(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "getPlaceMaterials":
                return materials(Arrays.asList(request.param("placeIds").split(",")));
            case "userLog/placeLogReport/batchShow":
                JSONArray shown = JSON.parseObject(new String(request.body, StandardCharsets.UTF_8)).getJSONArray("placeMaterials");
                for (int i = 0; shown != null && i < shown.size(); i++) {
                    reports.merge(shown.getJSONObject(i).getString("placeMaterialId"), 1, Integer::sum);
                }
                return ok();
            case "userLog/placeLogReport":
                reports.merge(JSON.parseObject(new String(request.body, StandardCharsets.UTF_8)).getString("placeMaterialId"), 1, Integer::sum);
                return ok();
            default:
                return null;
        }
    }

    private static String materials(List<String> placeIds) throws Exception {
        JSONArray data = new JSONArray();
        for (String line : Files.readAllLines(Paths.get("stubs/standin/data/xiaoman.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (line.startsWith("#") || f.length < 6 || !placeIds.contains(f[0])) continue;
            JSONObject m = new JSONObject(true);
            m.put("placeId", f[0]);
            m.put("placeMaterialId", f[1]);
            m.put("materialId", f[2]);
            m.put("title", f[3]);
            m.put("imageUrl", f[4]);
            m.put("linkUrl", f[5]);
            data.add(m);
        }
        JSONObject out = new JSONObject(true);
        out.put("code", "0");
        out.put("msg", "ok");
        out.put("data", data);
        return out.toJSONString();
    }

    private static String ok() {
        return "{\"code\":\"0\",\"msg\":\"ok\"}";
    }
}
