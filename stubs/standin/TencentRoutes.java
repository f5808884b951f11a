/*
 * Stand-in routes for Tencent AI (nlp translation) and Tencent cloud (TextTranslate); part of
 * StandInServer. Each Tencent AI call is checked against its sign (the sorted, URL-encoded params,
 * then app_key, MD5 in upper-case hex); a wrong sign gets the error answer. A translation marks the
 * text with the target language.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

class TencentRoutes implements StandInServer.Routes {

    /** The app key this stand-in shares with the app. */
    static String appKey = "YOUR_APP_KEY";

    @Override
    public String answer(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "fcgi-bin/nlp/nlp_texttranslate":
                return translate(request, request.param("text"));
            case "fcgi-bin/nlp/nlp_imagetranslate":
                return translate(request, decoded(request.param("image")));
            case "fcgi-bin/nlp/nlp_speechtranslate":
                return translate(request, decoded(request.param("speech_chunk")));
            case "":
                if (!"TextTranslate".equals(request.param("Action"))) return null;
                JSONObject response = new JSONObject(true);
                response.put("TargetText", marked(request.param("Target"), request.param("SourceText")));
                response.put("Source", request.param("Source"));
                response.put("Target", request.param("Target"));
                JSONObject out = new JSONObject();
                out.put("Response", response);
                return out.toJSONString();
            default:
                return null;
        }
    }

    private static String translate(StandInServer.Request request, String text) throws Exception {
        JSONObject out = new JSONObject(true);
        if (!sign(request.params).equals(request.param("sign"))) {
            out.put("ret", 16389);
            out.put("msg", "sign invalid");
            return out.toJSONString();
        }
        JSONObject data = new JSONObject(true);
        data.put("source_text", text);
        data.put("target_text", marked(request.param("target"), text));
        out.put("ret", 0);
        out.put("msg", "ok");
        out.put("data", data);
        return out.toJSONString();
    }

    private static String sign(Map<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue().isEmpty() || e.getKey().equals("sign")) continue;
            query.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        query.append("app_key=").append(appKey);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Image and speech arrive in base64; this stand-in reads their bytes as the text they hold. */
    private static String decoded(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static String marked(String target, String text) {
        return "[" + target + "] " + text;
    }
}
