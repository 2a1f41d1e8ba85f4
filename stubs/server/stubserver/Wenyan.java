/*
 * Stand-in server of this app (com.dallevex.gwfyq) for tests and the start command (backend,
 * translation, OCR): the translation service. No served package translates classical Chinese, so
 * this is a plain stand-in that rewrites the given text with a small word list between 白话文 ("zh")
 * and 文言文 ("wyw"), longest match first; anything not in the list passes through.
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * POST /api/trans/vip/translate with q, from, to, appid, salt, sign (form or query).
 */
final class Wenyan {

    private Wenyan() {
    }

    /** 白话文 -> 文言文, in order of preference. */
    private static final String[][] ZH_TO_WYW = {
            {"我们", "吾辈"}, {"咱们", "吾辈"}, {"你们", "汝等"}, {"他们", "彼等"}, {"她们", "彼等"},
            {"为什么", "何故"}, {"怎么样", "何如"}, {"怎么", "何以"}, {"什么", "何"}, {"哪里", "何处"},
            {"多少", "几何"}, {"谁", "孰"},
            {"没有", "无"}, {"不是", "非"}, {"不要", "勿"},
            {"我", "吾"}, {"你", "汝"}, {"您", "君"}, {"他", "彼"}, {"她", "彼"}, {"它", "其"},
            {"的", "之"}, {"就是", "即"}, {"是", "乃"}, {"小说", "小说"}, {"说", "曰"},
            {"这里", "此处"}, {"那里", "彼处"}, {"这样", "如此"}, {"这个", "此"}, {"那个", "彼"},
            {"这", "此"}, {"那", "彼"},
            {"现在", "今"}, {"今天", "今日"}, {"明天", "明日"}, {"昨天", "昨日"}, {"以前", "昔"},
            {"从前", "昔"}, {"时候", "时"},
            {"知道", "知"}, {"了解", "知"}, {"喜欢", "好"}, {"看见", "见"}, {"看到", "见"}, {"听见", "闻"},
            {"听到", "闻"}, {"听说", "闻"}, {"看", "视"}, {"吃饭", "食"}, {"吃", "食"}, {"喝", "饮"},
            {"走路", "行"}, {"走", "行"}, {"跑", "走"}, {"睡觉", "寝"}, {"回家", "归家"}, {"回来", "归"},
            {"回去", "归"}, {"离开", "去"}, {"告诉", "告"}, {"回答", "答"}, {"帮助", "助"}, {"寻找", "寻"},
            {"等待", "待"}, {"觉得", "以为"}, {"认为", "以为"}, {"相信", "信"}, {"希望", "愿"},
            {"忘记", "忘"}, {"记得", "记"}, {"开始", "始"}, {"结束", "终"}, {"最后", "终"},
            {"朋友", "友"}, {"父亲", "父"}, {"爸爸", "父"}, {"母亲", "母"}, {"妈妈", "母"}, {"老师", "师"},
            {"学生", "弟子"}, {"学习", "学"}, {"孩子", "子"}, {"儿子", "子"}, {"女儿", "女"},
            {"妻子", "妻"}, {"丈夫", "夫"}, {"老人", "老者"}, {"国家", "国"}, {"东西", "物"},
            {"事情", "事"}, {"地方", "地"}, {"眼睛", "目"}, {"脚", "足"}, {"嘴", "口"}, {"脸", "面"},
            {"衣服", "衣"}, {"房子", "屋"}, {"月亮", "月"}, {"太阳", "日"}, {"星星", "星"},
            {"河流", "河"}, {"树木", "木"},
            {"非常", "甚"}, {"很", "甚"}, {"特别", "尤"}, {"已经", "已"}, {"曾经", "尝"}, {"因为", "因"},
            {"所以", "故"}, {"如果", "若"}, {"假如", "若"}, {"但是", "然"}, {"可是", "然"},
            {"而且", "且"}, {"虽然", "虽"}, {"还是", "犹"}, {"还", "尚"}, {"都", "皆"}, {"也", "亦"},
            {"又", "复"}, {"就", "则"}, {"只", "唯"}, {"一定", "必"}, {"必须", "必"}, {"应该", "当"},
            {"可以", "可"}, {"能够", "能"}, {"重要", "要"}, {"需要", "需"}, {"想要", "欲"}, {"思想", "思"},
            {"想", "欲"}, {"要", "欲"}, {"一起", "共"}, {"互相", "相"}, {"自己", "己"}, {"马上", "即"},
            {"立刻", "即"}, {"和平", "和平"}, {"和", "与"}, {"在", "于"}, {"从", "自"}, {"到", "至"},
            {"给", "予"}, {"去", "往"}, {"像", "如"},
            {"吗", "乎"}, {"呢", "哉"}, {"了", "矣"}, {"啊", "哉"}, {"吧", "矣"},
            {"高兴", "悦"}, {"快乐", "乐"}, {"害怕", "惧"}, {"生气", "怒"}, {"美丽", "美"}, {"漂亮", "美"},
            {"聪明", "慧"}, {"勇敢", "勇"}, {"一个人", "一人"}, {"一个", "一"},
    };

    /** 文言文 -> 白话文, in order of preference. */
    private static final String[][] WYW_TO_ZH = {
            {"吾辈", "我们"}, {"汝等", "你们"}, {"彼等", "他们"}, {"何故", "为什么"}, {"何如", "怎么样"},
            {"何以", "怎么"}, {"何处", "哪里"}, {"何往", "去哪里"}, {"何为", "为什么"}, {"几何", "多少"},
            {"孰", "谁"}, {"何", "什么"},
            {"君子", "君子"}, {"吾", "我"}, {"余", "我"}, {"予", "我"}, {"汝", "你"}, {"尔", "你"},
            {"彼", "他"}, {"其", "他的"}, {"之", "的"}, {"乃", "是"}, {"曰", "说"}, {"此", "这"},
            {"今日", "今天"}, {"明日", "明天"}, {"昨日", "昨天"}, {"今", "现在"}, {"昔", "从前"},
            {"知", "知道"}, {"见", "看见"}, {"闻", "听见"}, {"视", "看"}, {"食", "吃"}, {"饮", "喝"},
            {"行", "走"}, {"走", "跑"}, {"寝", "睡觉"}, {"归", "回来"}, {"去", "离开"}, {"告", "告诉"},
            {"答", "回答"}, {"助", "帮助"}, {"寻", "寻找"}, {"待", "等待"}, {"以为", "认为"},
            {"信", "相信"}, {"愿", "希望"}, {"忘", "忘记"}, {"始", "开始"}, {"终", "最后"},
            {"友", "朋友"}, {"父", "父亲"}, {"母", "母亲"}, {"师", "老师"}, {"弟子", "学生"},
            {"妻", "妻子"}, {"夫", "丈夫"}, {"老者", "老人"}, {"国", "国家"}, {"物", "东西"},
            {"事", "事情"}, {"目", "眼睛"}, {"足", "脚"}, {"口", "嘴"}, {"面", "脸"}, {"衣", "衣服"},
            {"屋", "房子"},
            {"甚", "很"}, {"尤", "特别"}, {"已", "已经"}, {"尝", "曾经"}, {"因", "因为"}, {"故", "所以"},
            {"若", "如果"}, {"然", "但是"}, {"且", "而且"}, {"虽", "虽然"}, {"犹", "还"}, {"尚", "还"},
            {"皆", "都"}, {"亦", "也"}, {"复", "又"}, {"则", "就"}, {"唯", "只"}, {"惟", "只"},
            {"必", "一定"}, {"当", "应该"}, {"欲", "想要"}, {"共", "一起"}, {"己", "自己"}, {"即", "就"},
            {"与", "和"}, {"于", "在"}, {"自", "从"}, {"至", "到"}, {"往", "去"}, {"如", "像"},
            {"乎", "吗"}, {"哉", "啊"}, {"矣", "了"},
            {"无", "没有"}, {"非", "不是"}, {"勿", "不要"}, {"弗", "不"}, {"未", "没有"}, {"莫", "不要"},
            {"悦", "高兴"}, {"乐", "快乐"}, {"惧", "害怕"}, {"怒", "生气"}, {"慧", "聪明"}, {"勇", "勇敢"},
    };

    private static final Table TO_WYW = new Table(ZH_TO_WYW);
    private static final Table TO_ZH = new Table(WYW_TO_ZH);

    /** The translation service's answer for the posted parameters. */
    static JsonObject answer(Map<String, String> p) {
        // The keys are the owner's: this stand-in cannot check them. The app asks zh->wyw or wyw->zh.
        Table table = "wyw".equals(p.get("to")) ? TO_WYW : TO_ZH;
        // A request without q throws a NullPointerException here instead of getting the real
        // service's error answer, the from parameter is never read, and any to other than wyw is
        // treated as zh, whereas the real service translates between many languages.
        String text = p.get("q").replace("\r\n", "\n").replace('\r', '\n');
        if (text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }
        JsonArray results = new JsonArray();
        for (String line : text.split("\n", -1)) {
            JsonObject r = new JsonObject();
            r.addProperty("dst", table.apply(line));
            results.add(r);
        }
        // Each result holds only dst, unlike the real service, which also returns src for each
        // line and gives from and to beside trans_result.
        JsonObject o = new JsonObject();
        o.add("trans_result", results);
        return o;
    }

    /** A word list applied left to right, longest match first. */
    private static final class Table {
        private final Map<String, String> words = new HashMap<>();
        private int longest;

        Table(String[][] pairs) {
            for (String[] pair : pairs) {
                // the first entry of a word wins
                if (!words.containsKey(pair[0])) {
                    words.put(pair[0], pair[1]);
                }
                longest = Math.max(longest, pair[0].length());
            }
        }

        String apply(String text) {
            StringBuilder out = new StringBuilder();
            int i = 0;
            while (i < text.length()) {
                int n = Math.min(longest, text.length() - i);
                String hit = null;
                for (; n > 0; n--) {
                    hit = words.get(text.substring(i, i + n));
                    if (hit != null) {
                        break;
                    }
                }
                if (hit != null) {
                    out.append(hit);
                    i += n;
                } else {
                    out.append(text.charAt(i));
                    i++;
                }
            }
            return out.toString();
        }
    }
}
