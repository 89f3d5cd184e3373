package unnamed;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The news database of Room; NewsDao reads and writes its NewsEntity table.
 */
@Database(entities = {NewsEntity.class}, version = 1, exportSchema = false)
public abstract class NewsDatabase extends RoomDatabase {

    public abstract NewsDao newsDao();
}
