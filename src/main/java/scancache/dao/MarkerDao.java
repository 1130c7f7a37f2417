package scancache.dao;

import androidx.room.Dao;

/** The scan cache's DAO; the database needs no type converter for it. */
@Dao
public interface MarkerDao {
}
