package mrserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static mrserver.Server.route;
import static mrserver.Server.store;

/**
 * The server stand-in's endpoints for the level test. The paper is test_questions (each with its
 * section type1, its form type2, its full score and its body); a student's paper is a row of
 * test_papers {paper_flag, uid}, each answer a row of test_answers {paper_flag, xid, score}. The
 * result sums the answers per section and picks the level of test_levels by the share of full marks.
 */
class TestPaperEndpoints {

    /** The answer to a paper already finished; its result carries the paper_flag. */
    static final int PAPER_DONE = 4051;

    static void register() {
        route("GET", "/student/v1.0/test_paper", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String uid = req.uid();
                JSONObject paper = Store.find(store.table("test_papers"), "uid", uid);
                if (paper == null) {
                    paper = new JSONObject();
                    paper.put("paper_flag", "tp" + (store.table("test_papers").size() + 1) + "-" + uid);
                    paper.put("uid", uid);
                    store.table("test_papers").add(paper);
                }
                String flag = paper.getString("paper_flag");
                List<JSONObject> questions = questions();
                int start = answered(flag, questions);
                if (start == questions.size()) {
                    JSONObject done = new JSONObject();
                    done.put("paper_flag", flag);
                    throw new Server.ApiError(400, PAPER_DONE, "你已经完成了水平测试", done);
                }
                JSONArray data = new JSONArray();
                for (JSONObject q : questions) {
                    JSONObject item = new JSONObject(true);
                    item.put("xid", q.getString("xid"));
                    item.put("type1", q.getIntValue("type1"));
                    item.put("type2", q.getIntValue("type2"));
                    item.put("question_score", q.getIntValue("question_score"));
                    item.put("body", JSON.toJSONString(q.getJSONObject("body")));
                    data.add(item);
                }
                JSONObject result = new JSONObject(true);
                result.put("paper_flag", flag);
                result.put("start_index", start);
                result.put("data", data);
                return result;
            }
        });
        route("PUT", "/student/v1.0/test_paper/%s/question/%s", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String flag = paper(req).getString("paper_flag");
                JSONObject question = Store.find(store.table("test_questions"), "xid", req.args[1]);
                if (question == null) {
                    throw new Server.ApiError(4052, "题目不存在");
                }
                JSONObject answer = answer(flag, req.args[1]);
                if (answer == null) {
                    answer = new JSONObject();
                    answer.put("paper_flag", flag);
                    answer.put("xid", req.args[1]);
                    store.table("test_answers").add(answer);
                }
                answer.put("score", req.body.getIntValue("score"));
                return null;
            }
        });
        route("GET", "/student/v1.0/test_paper/%s/result", new Server.Handler() {
            @Override
            public Object handle(Server.Req req) {
                String flag = paper(req).getString("paper_flag");
                int[] sections = new int[4];
                boolean[] present = new boolean[4];
                int total = 0;
                int full = 0;
                for (JSONObject q : questions()) {
                    int type1 = q.getIntValue("type1");
                    present[type1] = true;
                    full += q.getIntValue("question_score");
                    JSONObject answer = answer(flag, q.getString("xid"));
                    if (answer != null) {
                        sections[type1] += answer.getIntValue("score");
                        total += answer.getIntValue("score");
                    }
                }
                JSONArray items = new JSONArray();
                for (int type1 = 1; type1 < sections.length; type1++) {
                    if (present[type1]) {
                        JSONObject item = new JSONObject(true);
                        item.put("type1", type1);
                        item.put("score", sections[type1]);
                        items.add(item);
                    }
                }
                int level = 0;
                JSONArray levels = store.table("test_levels");
                for (int i = 0; i < levels.size(); i++) {
                    JSONObject row = levels.getJSONObject(i);
                    if (total * 100 >= row.getIntValue("min_percent") * full && row.getIntValue("level") > level) {
                        level = row.getIntValue("level");
                    }
                }
                JSONObject result = new JSONObject(true);
                result.put("item_score", items);
                result.put("total_score", total);
                result.put("paper_total_score", full);
                result.put("level", level);
                return result;
            }
        });
    }

    /** The paper's questions, section by section (word, sentence, spoken) as the app pages them. */
    private static List<JSONObject> questions() {
        JSONArray table = store.table("test_questions");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            list.add(table.getJSONObject(i));
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.getIntValue("type1") - b.getIntValue("type1");
            }
        });
        return list;
    }

    /** Whether the student's paper is finished: all its questions answered. */
    static boolean finished(String uid) {
        JSONObject paper = Store.find(store.table("test_papers"), "uid", uid);
        List<JSONObject> questions = questions();
        return paper != null && answered(paper.getString("paper_flag"), questions) == questions.size();
    }

    /** How many of the questions, from the first, the paper has answered: where it resumes. */
    private static int answered(String flag, List<JSONObject> questions) {
        int start = 0;
        while (start < questions.size() && answer(flag, questions.get(start).getString("xid")) != null) {
            start++;
        }
        return start;
    }

    /** The paper named by the first path value, which must be the logged-in student's. */
    private static JSONObject paper(Server.Req req) {
        String uid = req.uid();
        JSONObject paper = Store.find(store.table("test_papers"), "paper_flag", req.args[0]);
        if (paper == null || !uid.equals(paper.getString("uid"))) {
            throw new Server.ApiError(4050, "试卷不存在");
        }
        return paper;
    }

    private static JSONObject answer(String flag, String xid) {
        JSONArray answers = store.table("test_answers");
        for (int i = 0; i < answers.size(); i++) {
            JSONObject row = answers.getJSONObject(i);
            if (flag.equals(row.getString("paper_flag")) && xid.equals(row.getString("xid"))) {
                return row;
            }
        }
        return null;
    }
}
