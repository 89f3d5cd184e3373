/*
 * Holds the event type and header map for one data report, and toString prints both fields on one
 * line.
 */
package unnamed;

import java.util.Map;

/**
 * @Description 数据回传上报参数
 **/
public class ComDataUpBean {
    public  String actType;//事件类型
    public  Map<String, String> headMap;

    @Override
    public String toString() {
        return "ComDataUpBean{" +
                "actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
