/*
 * Stand-in routes for juhe (RxApp base URL); part of StandInServer. The almanac is computed by
 * cn.6tail:lunar, the history events are read from data/history.txt, the fortunes are derived from
 * the sign and the date.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

class JuheRoutes implements StandInServer.Routes {

    private static final List<String> SIGNS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "金色"};
    private static final String[] STONES = {"石榴石", "紫水晶", "海蓝宝", "钻石", "祖母绿", "珍珠", "红宝石", "橄榄石", "蓝宝石", "碧玺", "黄玉", "绿松石"};
    private static final String[] MOODS = {"运势平稳", "状态上佳", "略有起伏", "渐入佳境", "宜静不宜动"};
    private static final String[] ADVICE = {"做事按部就班即可", "适合主动争取机会", "注意与人沟通的方式", "留意细节，避免疏忽", "多休息，保持好心情"};

    @Override
    public String answer(StandInServer.Request request) throws Exception {
        switch (request.path) {
            case "calendar/day":
                return calendar(request.param("date"));
            case "todayOnhistory/queryEvent.php":
                return history(request.param("date"));
            case "constellation/getAll":
                return constellation(request.param("consName"), request.param("type"), LocalDate.now());
            default:
                return null;
        }
    }

    /** date: yyyy-M-d */
    private String calendar(String date) {
        String[] ymd = date.split("-");
        Solar solar = Solar.fromYmd(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        Lunar lunar = solar.getLunar();
        List<String> festivals = new ArrayList<>(solar.getFestivals());
        festivals.addAll(lunar.getFestivals());
        if (!lunar.getJieQi().isEmpty()) festivals.add(lunar.getJieQi());

        JSONObject result = new JSONObject(true);
        result.put("gongli", solar.getYear() + "年" + solar.getMonth() + "月" + solar.getDay() + "日 星期" + solar.getWeekInChinese());
        result.put("nongli", "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        result.put("ganzhi", lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日");
        result.put("yi", String.join(" ", lunar.getDayYi()));
        result.put("ji", String.join(" ", lunar.getDayJi()));
        result.put("jsyq", String.join(" ", lunar.getDayJiShen()));
        result.put("xsyj", String.join(" ", lunar.getDayXiongSha()));
        result.put("nayin", lunar.getDayNaYin());
        result.put("chongsha", "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
        result.put("pzbj", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        result.put("dizhi", lunar.getDayZhi() + "（" + lunar.getDayShengXiao() + "）");
        result.put("qixiang", "喜神" + lunar.getDayPositionXiDesc() + " 财神" + lunar.getDayPositionCaiDesc() + " 福神" + lunar.getDayPositionFuDesc());
        result.put("jieri", String.join(" ", festivals));
        result.put("tszf", lunar.getDayPositionTai());
        result.put("zhiri", lunar.getZhiXing() + "日 " + lunar.getDayTianShen());
        result.put("rulueli", String.valueOf(solar.getJulianDay()));
        result.put("xingzuo", solar.getXingZuo() + "座");
        return ok(result);
    }

    /** date: M/d; the events of that month and day from data/history.txt (none is an empty list). */
    private String history(String date) throws Exception {
        JSONArray result = new JSONArray();
        for (String line : readLines("history.txt")) {
            String[] f = line.split("\\|", 3);
            if (line.startsWith("#") || f.length < 3 || !f[0].equals(date)) continue;
            String[] md = f[0].split("/");
            JSONObject event = new JSONObject(true);
            event.put("day", f[0]);
            event.put("date", f[1] + "年" + md[0] + "月" + md[1] + "日");
            event.put("title", f[2]);
            event.put("e_id", String.valueOf(result.size() + 1));
            result.add(event);
        }
        return ok(result);
    }

    private String constellation(String sign, String type, LocalDate today) {
        if (!SIGNS.contains(sign)) return error(207401, "错误的星座名称");
        JSONObject o = new JSONObject(true);
        o.put("name", sign);
        String period;
        switch (type) {
            case "today":
            case "tomorrow":
                LocalDate day = "today".equals(type) ? today : today.plusDays(1);
                period = day.toString();
                // Every score, colour, number, match and summary here is drawn from the fixed
                // lists above by a Random seeded with sign, type and period, so a sign gets the
                // same answer all day. Unlike the service's written forecasts, the result carries
                // no meaning of its own, and the scores only range from 40% to 99%.
                Random r = random(sign, type, period);
                o.put("datetime", day.getYear() + "年" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
                o.put("date", day.toString().replace("-", ""));
                for (String k : new String[]{"all", "health", "love", "money", "work"}) o.put(k, (40 + r.nextInt(60)) + "%");
                o.put("color", COLORS[r.nextInt(COLORS.length)]);
                o.put("number", String.valueOf(1 + r.nextInt(9)));
                o.put("QFriend", SIGNS.get((SIGNS.indexOf(sign) + 1 + r.nextInt(SIGNS.size() - 1)) % SIGNS.size()));
                o.put("summary", sign + ("today".equals(type) ? "今日" : "明日") + MOODS[r.nextInt(MOODS.length)] + "，" + ADVICE[r.nextInt(ADVICE.length)] + "。");
                break;
            case "week":
            case "nextweek":
                LocalDate monday = today.with(DayOfWeek.MONDAY).plusWeeks("week".equals(type) ? 0 : 1);
                period = monday.toString();
                // The week and month texts are built from the same MOODS and ADVICE lists as the
                // daily summary, so the service's longer prose for those periods is not imitated.
                r = random(sign, type, period);
                o.put("date", chinese(monday) + "-" + chinese(monday.plusDays(6)));
                o.put("weekth", String.valueOf(monday.get(WeekFields.ISO.weekOfWeekBasedYear())));
                for (String k : new String[]{"health", "job", "love", "money", "work"}) o.put(k, text(r, sign, k, "week".equals(type) ? "本周" : "下周"));
                break;
            case "month":
                period = today.getYear() + "-" + today.getMonthValue();
                r = random(sign, type, period);
                o.put("date", today.getYear() + "年" + today.getMonthValue() + "月");
                o.put("month", today.getMonthValue());
                for (String k : new String[]{"all", "health", "love", "money", "work"}) o.put(k, text(r, sign, k, "本月"));
                break;
            case "year":
                period = String.valueOf(today.getYear());
                r = random(sign, type, period);
                o.put("date", today.getYear() + "年");
                o.put("year", today.getYear());
                JSONObject mima = new JSONObject(true);
                mima.put("info", MOODS[r.nextInt(MOODS.length)]);
                mima.put("text", list(text(r, sign, "all", "今年")));
                o.put("mima", mima);
                for (String k : new String[]{"career", "love", "health", "finance"}) o.put(k, list(text(r, sign, k, "今年")));
                o.put("luckeyStone", STONES[r.nextInt(STONES.length)]);
                o.put("future", ADVICE[r.nextInt(ADVICE.length)]);
                break;
            default:
                return error(207402, "错误的运势类型");
        }
        o.put("resultcode", "200");
        o.put("error_code", 0);
        return o.toJSONString();
    }

    /** Same sign, type and period give the same fortune. */
    private static Random random(String sign, String type, String period) {
        return new Random((sign + "|" + type + "|" + period).hashCode());
    }

    private static String text(Random r, String sign, String what, String when) {
        String name;
        switch (what) {
            case "health": name = "健康"; break;
            case "love": name = "爱情"; break;
            case "money": case "finance": name = "财运"; break;
            case "work": case "career": name = "工作"; break;
            case "job": name = "求职"; break;
            default: name = "整体";
        }
        return sign + when + name + MOODS[r.nextInt(MOODS.length)] + "，" + ADVICE[r.nextInt(ADVICE.length)] + "。";
    }

    private static JSONArray list(String text) {
        JSONArray a = new JSONArray();
        a.add(text);
        return a;
    }

    private static String chinese(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    private static String ok(Object result) {
        JSONObject o = new JSONObject(true);
        o.put("reason", "Success");
        o.put("result", result);
        o.put("error_code", 0);
        return o.toJSONString();
    }

    private static String error(int code, String reason) {
        JSONObject o = new JSONObject(true);
        o.put("reason", reason);
        o.put("result", null);
        o.put("error_code", code);
        return o.toJSONString();
    }

    /** From stubs/standin/data/ under the working directory, else from the class path. */
    private static List<String> readLines(String name) throws Exception {
        File file = new File("stubs/standin/data/" + name);
        if (file.exists()) return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        List<String> lines = new ArrayList<>();
        try (InputStream in = JuheRoutes.class.getResourceAsStream("/standin/data/" + name)) {
            if (in == null) return lines;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        }
        return lines;
    }
}
