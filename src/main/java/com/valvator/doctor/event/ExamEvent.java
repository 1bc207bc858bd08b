/*
 * Event carrying an examId and, with the two-argument constructor, a schduleId; the one-argument
 * constructor leaves schduleId null.
 */
package com.valvator.doctor.event;

public class ExamEvent {
	private String examId;
	private String schduleId;
	
	public ExamEvent(String examId) {
		this.examId = examId;
	}
	
	public ExamEvent(String examId, String schduleId) {
		this.examId = examId;
		this.schduleId = schduleId;
	}
	
	public String getExamId() {
		return examId;
	}
	
	public void setExamId(String examId) {
		this.examId = examId;
	}
	
	public String getSchduleId() {
		return schduleId;
	}
	
	public void setSchduleId(String schduleId) {
		this.schduleId = schduleId;
	}
}
