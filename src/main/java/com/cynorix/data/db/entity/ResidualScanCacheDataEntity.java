package com.cynorix.data.db.entity;

import androidx.room.Entity;

/** The scan cache rows of table scan_data_residual (named in ScanCacheDB2_Impl's validation message). */
@Entity(tableName = "scan_data_residual")
public class ResidualScanCacheDataEntity extends ScanCacheDataEntity {
}
