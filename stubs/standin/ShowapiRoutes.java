/* Stand-in routes for showapi (Hosts.showapi); part of StandInServer. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

class ShowapiRoutes implements StandInServer.Routes {

    /** Riddles per page of 1618-2. */
    static final int RIDDLE_PAGE_SIZE = 3;

    private static List<String[]> riddles;

    @Override
    public String answer(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "1618-2":
                return riddlePage(request);
            case "1618-3":
                return randomRiddles(request);
            default:
                return null;
        }
    }

    /** One page of the riddle file in contentlist; a page past the end is empty. */
    private static String riddlePage(StandInServer.Request request) throws IOException {
        List<String[]> all = riddles();
        int page = Math.max(1, intParam(request, "page", 1));
        int allPages = (all.size() + RIDDLE_PAGE_SIZE - 1) / RIDDLE_PAGE_SIZE;
        JsonArray contentlist = new JsonArray();
        for (int i = (page - 1) * RIDDLE_PAGE_SIZE; i < Math.min(all.size(), page * RIDDLE_PAGE_SIZE); i++) {
            contentlist.add(riddle(all.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("allNum", all.size());
        body.addProperty("allPages", allPages);
        body.addProperty("currentPage", page);
        body.addProperty("maxResult", RIDDLE_PAGE_SIZE);
        body.add("contentlist", contentlist);
        return envelope(body);
    }

    /** len random riddles (default 1) in list. */
    private static String randomRiddles(StandInServer.Request request) throws IOException {
        List<String[]> all = riddles();
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.max(1, intParam(request, "len", 1)); i++) {
            list.add(riddle(all.get(ThreadLocalRandom.current().nextInt(all.size()))));
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.add("list", list);
        return envelope(body);
    }

    private static JsonObject riddle(String[] r) {
        JsonObject o = new JsonObject();
        o.addProperty("question", r[0]);
        o.addProperty("answer", r[1]);
        return o;
    }

    private static String envelope(JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("showapi_res_code", 0);
        o.addProperty("showapi_res_error", "");
        o.add("showapi_res_body", body);
        return o.toString();
    }

    private static int intParam(StandInServer.Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** riddles.txt: one riddle a line, question and answer split by a tab. */
    private static synchronized List<String[]> riddles() throws IOException {
        if (riddles == null) {
            List<String[]> read = new ArrayList<>();
            for (String line : dataFile("riddles.txt").split("\n")) {
                String[] r = line.split("\t");
                if (r.length == 2) read.add(r);
            }
            riddles = read;
        }
        return riddles;
    }

    /** A file of stubs/standin/data, from the class path or else from the repo root. */
    private static String dataFile(String name) throws IOException {
        try (InputStream in = ShowapiRoutes.class.getResourceAsStream("/standin/data/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get("stubs/standin/data", name)), StandardCharsets.UTF_8);
    }
}
