/*
 * Home-page data made of five lists: banners (reusing StudyHomeResp.BannerListBean), categories,
 * popular courses, leagues and live entries. Each league holds its id, name, cover, introduction,
 * counts, a list of course summaries and a list of medical information items. Popular courses
 * carry the core course fields of a league's course entries plus learning rate, tag and join day.
 * Every field is getter-only and every list is null until filled, so iterating an unfilled list
 * throws NullPointerException.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class HomeResp {

    private List<StudyHomeResp.BannerListBean> bannerList;
    private List<CategoryBean> categoryList;
    private List<PopularCoursesBean> popularCourses;
    private List<LeaguessBean> leaguess;
    private List<LiveListResp> liveList;

    public List<StudyHomeResp.BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<PopularCoursesBean> getPopularCourses() {
        return popularCourses;
    }

    public List<LeaguessBean> getLeaguess() {
        return leaguess;
    }

    public List<LiveListResp> getLiveList() {
        return liveList;
    }

    /**
     * One league; courseNum is an int count while peopleNum is a string, so only courseNum can be
     * used in arithmetic directly.
     */
    public static class LeaguessBean {

        private int courseNum;
        private int leaguesId;
        private List<CoursesResultDtoListBean> coursesResultDtoList;
        private List<MedicalInformationResult> medicalInformationResults;
        private String courseInfo;
        private String coverImage;
        private String leaguesName;
        private String peopleNum;
        private String introduction;

        public int getCourseNum() {
            return courseNum;
        }

        public int getLeaguesId() {
            return leaguesId;
        }

        public List<CoursesResultDtoListBean> getCoursesResultDtoList() {
            return coursesResultDtoList;
        }

        public List<MedicalInformationResult> getMedicalInformationResults() {
            return medicalInformationResults;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getLeaguesName() {
            return leaguesName;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Course summary inside a league; price, content count and study count are strings, and
         * courseId is the only int.
         */
        public static class CoursesResultDtoListBean {

            private String price;
            private String contentNum;
            private String cover;
            private String name;
            private String studiesNumber;
            private int courseId;

            public String getPrice() {
                return price;
            }

            public String getContentNum() {
                return contentNum;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getStudiesNumber() {
                return studiesNumber;
            }

            public int getCourseId() {
                return courseId;
            }
        }

        /**
         * One information item with an int id, cover image, title, and hit count and timeIcon as
         * strings.
         */
        public static class MedicalInformationResult {

            private String coverImg;
            private String hits;
            private String informationTitle;
            private String timeIcon;
            private int id;

            public String getCoverImg() {
                return coverImg;
            }

            public String getHits() {
                return hits;
            }

            public String getInformationTitle() {
                return informationTitle;
            }

            public String getTimeIcon() {
                return timeIcon;
            }

            public int getId() {
                return id;
            }
        }
    }

    /**
     * Course on the popular list; it shares price, name, contentNum, cover, studiesNumber and
     * courseId with CoursesResultDtoListBean but is a separate class, so one cannot be passed
     * where the other is expected.
     */
    public static class PopularCoursesBean {

        private String price;
        private String name;
        private String contentNum;
        private String cover;
        private String studiesNumber;
        /**
         * Int, so it holds whole values only, for example 45 but never 45.5.
         */
        private int rateOfLearning;
        private String tag;
        private String joinDay;
        private int courseId;

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getContentNum() {
            return contentNum;
        }

        public String getCover() {
            return cover;
        }

        public String getStudiesNumber() {
            return studiesNumber;
        }

        public int getRateOfLearning() {
            return rateOfLearning;
        }

        public String getTag() {
            return tag;
        }

        public String getJoinDay() {
            return joinDay;
        }

        public int getCourseId() {
            return courseId;
        }
    }
}
