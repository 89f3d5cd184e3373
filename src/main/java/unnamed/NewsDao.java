/*
 * Room data access for NewsEntity: insert adds one entity, and findByNewsId loads the row matching
 * a newsId.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface NewsDao {

    // 添加
    @Insert
    void insert(NewsEntity entity);

    // 查找
    @Query("SELECT * FROM NewsEntity WHERE newsId = :newsId")
    NewsEntity findByNewsId(String newsId);
}
