package unnamed;

/** 子条目类型标记接口 */
public interface MultiItemEntity {
  /** 返回子条目的类型 */
  int getItemType();
}
