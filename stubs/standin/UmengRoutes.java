/*
 * Stand-in routes for Umeng remote config (Hosts.umengConfig: v1/fetch) and its A/B log
 * (Hosts.umengLog: ablog); part of StandInServer. The body is the JSON RequestTask posts.
 */
package standin;

import java.nio.charset.StandardCharsets;

class UmengRoutes implements StandInServer.Routes {

    @Override
    public String answer(StandInServer.Request request) {
        String body = request.body == null ? "" : new String(request.body, StandardCharsets.UTF_8);
        switch (request.path) {
            case "v1/fetch":
                // No remote settings are kept here: the config list is empty, stamped with the time asked.
                return "{\"code\":200,\"ts\":" + System.currentTimeMillis() + ",\"cc\":[]}";
            case "ablog":
                return "{\"code\":200,\"received\":" + body.length() + "}";
            default:
                return null;
        }
    }
}
