/*
 * Holds shared bookkeeping for a fixed number of mutually exclusive tasks: the expected task
 * count, counters, a callback flag and the collected results. The class advances no counter by
 * itself; callers update completedCount and validCount through the setters and compare them
 * against getTaskSize.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 互斥控制自定义类
 */
public class MutexTaskControl {
    private boolean callbackFlag = true;//用于判断互斥任务是否已经回调
    private Integer mutxTaskSize = 0;//互斥任务数量
    private Integer completedCount = 0;//任务完成数量
    private Integer validCount = 0;
    /**
     * CopyOnWriteArrayList lets results be added while another thread iterates, without a
     * ConcurrentModificationException; getResultList hands out this live list.
     */
    private List<TaskResult> resultList = new CopyOnWriteArrayList<>();

    public MutexTaskControl(Integer mutxTaskSize) {
        this.mutxTaskSize = mutxTaskSize;
    }

    public void addResult(TaskResult result) {
        // Null results are dropped, so the list can hold fewer entries than there were addResult
        // calls.
        if (result != null) {
            resultList.add(result);
        }
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public Integer getTaskSize() {
        return mutxTaskSize;
    }

    public List<TaskResult> getResultList() {
        return resultList;
    }

    public Integer getValidCount() {
        return validCount;
    }

    public boolean isCallbackFlag() {
        return callbackFlag;
    }

    public void setCallbackFlag(boolean callbackFlag) {
        this.callbackFlag = callbackFlag;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public void setValidCount(Integer validCount) {
        this.validCount = validCount;
    }

    @Override
    public String toString() {
        return "MutxCtlObj{" +
                "callbackFlag=" + callbackFlag +
                ", mutxTaskSize=" + mutxTaskSize +
                ", completedCount=" + completedCount +
                ", validCount=" + validCount +
                ", resultList=" + resultList +
                '}';
    }
}
