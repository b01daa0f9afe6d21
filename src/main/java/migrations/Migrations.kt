package migrations

import androidx.room.migration.Migration
import app.database.migration.IndexHolder0
import app.database.migration.IndexHolder1
import app.database.migration.IndexHolder10
import app.database.migration.IndexHolder11
import app.database.migration.IndexHolder12
import app.database.migration.IndexHolder13
import app.database.migration.IndexHolder14
import app.database.migration.IndexHolder15
import app.database.migration.IndexHolder16
import app.database.migration.IndexHolder17
import app.database.migration.IndexHolder18
import app.database.migration.IndexHolder19
import app.database.migration.IndexHolder2
import app.database.migration.IndexHolder20
import app.database.migration.IndexHolder21
import app.database.migration.IndexHolder22
import app.database.migration.IndexHolder23
import app.database.migration.IndexHolder24
import app.database.migration.IndexHolder25
import app.database.migration.IndexHolder26
import app.database.migration.IndexHolder3
import app.database.migration.IndexHolder4
import app.database.migration.IndexHolder5
import app.database.migration.IndexHolder6
import app.database.migration.IndexHolder7
import app.database.migration.IndexHolder8
import app.database.migration.IndexHolder9

// The database's migrations in version order: MigrationN is the Nth step of the chain
// 1 -> 2 -> ... -> 10 -> ... -> 19 -> 5070001 -> ... -> 5090101. Each is one step of
// SchemaMigration (held by IndexHolderK), except Migration26, the bookmarked-connection rewrite.
val Migration1: Migration = IndexHolder10.value
val Migration2: Migration = IndexHolder11.value
val Migration3: Migration = IndexHolder12.value
val Migration4: Migration = IndexHolder13.value
val Migration5: Migration = IndexHolder22.value
val Migration6: Migration = IndexHolder23.value
val Migration7: Migration = IndexHolder24.value
val Migration8: Migration = IndexHolder25.value
val Migration9: Migration = IndexHolder26.value
val Migration10: Migration = IndexHolder0.value
val Migration11: Migration = IndexHolder1.value
val Migration12: Migration = IndexHolder2.value
val Migration13: Migration = IndexHolder3.value
val Migration14: Migration = IndexHolder4.value
val Migration15: Migration = IndexHolder5.value
val Migration16: Migration = IndexHolder6.value
val Migration17: Migration = IndexHolder7.value
val Migration18: Migration = IndexHolder8.value
val Migration19: Migration = IndexHolder9.value
val Migration20: Migration = IndexHolder14.value
val Migration21: Migration = IndexHolder15.value
val Migration22: Migration = IndexHolder16.value
val Migration23: Migration = IndexHolder17.value
val Migration24: Migration = IndexHolder18.value
val Migration25: Migration = IndexHolder19.value
val Migration27: Migration = IndexHolder20.value
val Migration28: Migration = IndexHolder21.value
