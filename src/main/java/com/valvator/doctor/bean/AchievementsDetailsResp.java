/*
 * Holds a level string plus a list of content entries, each with a name, a score and its own list
 * of name and score items, giving a two-level tree.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class AchievementsDetailsResp {

    private List<ContentBean> content;
    private String level;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }

    public static class ContentBean {

        private String name;
        /**
         * Scores are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String score;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String score;

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
