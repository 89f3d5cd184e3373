package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A news item kept in the news database (NewsDao), found again by its newsId.
 */
@Entity
public class NewsEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public String newsId;
}
