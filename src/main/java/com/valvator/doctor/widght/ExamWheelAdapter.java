/*
 * Adapts a list of exam topics to a wheel: each row shows the topic's question number with an
 * answered or unanswered label.
 */
package com.valvator.doctor.widght;

import com.contrarywind.adapter.WheelAdapter;
import com.valvator.doctor.bean.ExamTopicResp;

import java.util.List;

public class ExamWheelAdapter implements WheelAdapter {
    private List<ExamTopicResp> items;

    public ExamWheelAdapter(List<ExamTopicResp> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        int size = items.size();
        if (index >= 0 && index < size) {
            // isAnswer 1 gives "answered", any other value "unanswered"; an index outside the list
            // gives an empty string.
            if(items.get(index).getIsAnswer()==1){
                return "第"+items.get(index).getIndex()+"题（已答）";
            }else {
                return "第"+items.get(index).getIndex()+"题（未答）";
            }
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Compares against the topic objects, not the label strings that getItem returns.
        return items.indexOf(o);
    }

}
