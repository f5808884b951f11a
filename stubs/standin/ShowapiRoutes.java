/*
 * Stand-in routes for showapi (Hosts.showapi); part of StandInServer. Riddles, history events and
 * dream meanings come from small files in data/, the almanac from cn.6tail:lunar, fortunes are
 * derived from sign and date, translations mark the text with the target language.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;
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
            case "856-2":
            case "856-4":
                return almanac(request.param("ymd").replaceAll("\\D", ""));
            case "119-42":
                // without a date, today's events
                return history(request.param("date").isEmpty()
                        ? LocalDate.now().format(DateTimeFormatter.ofPattern("MMdd")) : request.param("date"));
            case "872-1":
                return fortune(request);
            case "1601-2":
                return dream(request.param("keyWords"));
            case "2546-1":
                return translation(request, request.param("SourceText"));
            case "2546-2":
            case "2546-4":
                return translation(request, new String(Base64.getDecoder().decode(request.param("Data")), StandardCharsets.UTF_8));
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

    /** The almanac of ymd (yyyyMMdd), computed by cn.6tail:lunar, in the fields of AlmanacBean. */
    private static String almanac(String ymd) {
        Solar solar = Solar.fromYmd(Integer.parseInt(ymd.substring(0, 4)), Integer.parseInt(ymd.substring(4, 6)), Integer.parseInt(ymd.substring(6, 8)));
        Lunar lunar = solar.getLunar();
        List<String> festivals = new ArrayList<>(solar.getFestivals());
        festivals.addAll(lunar.getFestivals());
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("gongli", solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日");
        body.addProperty("nongli", "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        body.addProperty("ganzhi", lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日");
        body.addProperty("nayin", lunar.getDayNaYin());
        body.addProperty("shengxiao", lunar.getYearShengXiao());
        body.addProperty("xingzuo", solar.getXingZuo() + "座");
        body.addProperty("zhiri", lunar.getZhiXing());
        body.addProperty("zhishen", lunar.getDayTianShen());
        body.addProperty("chongsha", "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
        body.addProperty("tszf", lunar.getDayPositionTai());
        body.addProperty("pzbj", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        body.addProperty("yi", String.join(" ", lunar.getDayYi()));
        body.addProperty("ji", String.join(" ", lunar.getDayJi()));
        body.addProperty("jsyq", String.join(" ", lunar.getDayJiShen()));
        body.addProperty("xsyj", String.join(" ", lunar.getDayXiongSha()));
        body.addProperty("jieqi24", lunar.getJieQi());
        body.addProperty("jieri", String.join(" ", festivals));
        return envelope(body);
    }

    /** The events of date (MMdd) from history.txt. */
    private static String history(String date) throws IOException {
        int month = Integer.parseInt(date.substring(0, 2));
        int day = Integer.parseInt(date.substring(2, 4));
        JsonArray list = new JsonArray();
        for (String line : dataFile("history.txt").split("\n")) {
            String[] f = line.split("\\|");
            if (line.startsWith("#") || f.length < 3 || !f[0].equals(month + "/" + day)) continue;
            JsonObject event = new JsonObject();
            event.addProperty("year", f[1]);
            event.addProperty("month", String.valueOf(month));
            event.addProperty("day", String.valueOf(day));
            event.addProperty("title", f[2]);
            event.addProperty("content", f[1] + "年" + month + "月" + day + "日，" + f[2] + "。");
            list.add(event);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.add("list", list);
        return envelope(body);
    }

    private static final List<String> STARS = Arrays.asList("baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv",
            "tiancheng", "tianxie", "sheshou", "mojie", "shuiping", "shuangyu");
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "金色"};

    /** The sign's fortune for today and, as asked, tomorrow, the week, the month and the year, derived from sign and date. */
    private static String fortune(StandInServer.Request request) {
        String star = request.param("star");
        if (!STARS.contains(star)) return envelopeError("star 参数错误");
        LocalDate today = LocalDate.now();
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("star", star);
        body.add("day", period(star, today.toString(), today.toString()));
        if ("1".equals(request.param("needTomorrow"))) body.add("tomorrow", period(star, today.plusDays(1).toString(), today.plusDays(1).toString()));
        if ("1".equals(request.param("needWeek"))) {
            LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            body.add("week", period(star, monday + "~" + monday.plusDays(6), "week" + monday));
        }
        if ("1".equals(request.param("needMonth"))) body.add("month", period(star, today.getYear() + "年" + today.getMonthValue() + "月", "month" + today.withDayOfMonth(1)));
        if ("1".equals(request.param("needYear"))) body.add("year", period(star, today.getYear() + "年", "year" + today.getYear()));
        return envelope(body);
    }

    private static JsonObject period(String star, String time, String seed) {
        // The star ratings of 1 to 5, the colour and the number come from a Random seeded by star
        // and period. They repeat for the same day, week, month or year, but they are not written
        // fortunes as the real service returns.
        Random random = new Random((star + seed).hashCode());
        JsonObject o = new JsonObject();
        o.addProperty("time", time);
        o.addProperty("summary_star", 1 + random.nextInt(5));
        o.addProperty("love_star", 1 + random.nextInt(5));
        o.addProperty("money_star", 1 + random.nextInt(5));
        o.addProperty("work_star", 1 + random.nextInt(5));
        o.addProperty("lucky_color", COLORS[random.nextInt(COLORS.length)]);
        o.addProperty("lucky_num", String.valueOf(1 + random.nextInt(9)));
        o.addProperty("general_txt", "综合运势" + o.get("summary_star").getAsInt() + "星，幸运色" + o.get("lucky_color").getAsString() + "。");
        return o;
    }

    /** The meanings in dreams.txt whose title holds the keyword; none found is an error answer. */
    private static String dream(String keyWords) throws IOException {
        JsonArray list = new JsonArray();
        for (String line : dataFile("dreams.txt").split("\n")) {
            String[] f = line.split("\\|");
            if (line.startsWith("#") || f.length < 2 || !f[0].contains(keyWords)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", f[0]);
            o.addProperty("content", f[1]);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", list.size() == 0 ? -1 : 0);
        body.addProperty("remark", list.size() == 0 ? "没有找到相关的解梦" : "");
        body.add("list", list);
        return envelope(body);
    }

    /** A translation stand-in: the text marked with the target language, in the Tencent Response layout. */
    private static String translation(StandInServer.Request request, String text) {
        JsonObject response = new JsonObject();
        response.addProperty("Source", request.param("Source"));
        response.addProperty("Target", request.param("Target"));
        response.addProperty("SessionUuid", request.param("SessionUuid"));
        // No translation takes place: Target en and text 你好 give "[en] 你好", where the real service
        // returns the text in the target language.
        String translated = "[" + request.param("Target") + "] " + text;
        // The image answer holds a single record for the whole decoded text. It lacks the X, Y, W
        // and H position fields that Tencent's image translation gives for each recognised text
        // block.
        if (request.path.equals("2546-4")) {
            JsonObject value = new JsonObject();
            value.addProperty("SourceText", text);
            value.addProperty("TargetText", translated);
            JsonArray values = new JsonArray();
            values.add(value);
            JsonObject record = new JsonObject();
            record.add("Value", values);
            response.add("ImageRecord", record);
        } else {
            response.addProperty("SourceText", text);
            response.addProperty("TargetText", translated);
        }
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", "0");
        body.add("Response", response);
        return envelope(body);
    }

    private static String envelopeError(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("showapi_res_code", -1);
        o.addProperty("showapi_res_error", error);
        return o.toString();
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
