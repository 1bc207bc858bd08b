/*
 * Holds a list of course content entries, reusing CourseInfo.ContentsBean for each one, alongside
 * a list of exams that each have an integer id, a name, and start and end date strings.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class ClassCourseResp {

    private List<CourseInfo.ContentsBean> coursesContentDtos;
    private List<ExaminationDtosBean> examinationDtos;

    public List<CourseInfo.ContentsBean> getCoursesContentDtos() {
        return coursesContentDtos;
    }

    public List<ExaminationDtosBean> getExaminationDtos() {
        return examinationDtos;
    }

    /**
     * Its name and date fields match the exam fields that ContentsBean also carries.
     */
    public static class ExaminationDtosBean {

        private String endDate;
        private String examName;
        private int id;
        private String startDate;

        public String getEndDate() {
            return endDate;
        }

        public String getExamName() {
            return examName;
        }

        public int getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }
    }
}
