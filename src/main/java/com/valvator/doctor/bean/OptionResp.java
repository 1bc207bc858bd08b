/*
 * Carries two string option lists, symptoms and advice template names, stored and returned by
 * reference. The accessor names keep the spelling Lsit, so code that binds by name must use it.
 */
package com.valvator.doctor.bean;

import java.util.List;

/**
 * @describe 中医门诊症状建议返回体
 */

public class OptionResp {

    //中医门诊常见症状集合（提供选项）
    private List<String> symptomLsit;
    //中医门诊医嘱模版名称管理（提供选项）
    private List<String> suggestLsit;

    public List<String> getSymptomLsit() {
        return symptomLsit;
    }

    public void setSymptomLsit(List<String> symptomLsit) {
        this.symptomLsit = symptomLsit;
    }

    public List<String> getSuggestLsit() {
        return suggestLsit;
    }

    public void setSuggestLsit(List<String> suggestLsit) {
        this.suggestLsit = suggestLsit;
    }
}
