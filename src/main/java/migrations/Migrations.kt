/*
 * Binds each step of the database's migration chain to a top-level Migration value, so the
 * database setup can name the steps one by one. Each value is read once, when this file's class is
 * first loaded, from the value property of its SchemaMigrationStepK holder, and then holds that
 * object for the life of the process.
 */
package migrations

import androidx.room.migration.Migration
import app.database.migration.SchemaMigrationStep0
import app.database.migration.SchemaMigrationStep1
import app.database.migration.SchemaMigrationStep10
import app.database.migration.SchemaMigrationStep11
import app.database.migration.SchemaMigrationStep12
import app.database.migration.SchemaMigrationStep13
import app.database.migration.SchemaMigrationStep14
import app.database.migration.SchemaMigrationStep15
import app.database.migration.SchemaMigrationStep16
import app.database.migration.SchemaMigrationStep17
import app.database.migration.SchemaMigrationStep18
import app.database.migration.SchemaMigrationStep19
import app.database.migration.SchemaMigrationStep2
import app.database.migration.SchemaMigrationStep20
import app.database.migration.SchemaMigrationStep21
import app.database.migration.SchemaMigrationStep22
import app.database.migration.SchemaMigrationStep23
import app.database.migration.SchemaMigrationStep24
import app.database.migration.SchemaMigrationStep25
import app.database.migration.SchemaMigrationStep26
import app.database.migration.SchemaMigrationStep3
import app.database.migration.SchemaMigrationStep4
import app.database.migration.SchemaMigrationStep5
import app.database.migration.SchemaMigrationStep6
import app.database.migration.SchemaMigrationStep7
import app.database.migration.SchemaMigrationStep8
import app.database.migration.SchemaMigrationStep9

// The database's migrations in version order: MigrationN is the Nth step of the chain
// 1 -> 2 -> ... -> 10 -> ... -> 19 -> 5070001 -> ... -> 5090101. Each is one step of
// SchemaMigration (held by SchemaMigrationStepK), except Migration26, the bookmarked-connection rewrite.
val Migration1: Migration = SchemaMigrationStep10.value
/**
 * The versions a migration upgrades between are the ones its Migration object carries, not the N
 * in the name, so renaming or reordering these values does not change what a step does.
 */
val Migration2: Migration = SchemaMigrationStep11.value
val Migration3: Migration = SchemaMigrationStep12.value
val Migration4: Migration = SchemaMigrationStep13.value
/**
 * The holders jump here from Step13 to Step22; Migration5 to Migration9 take Step22 to Step26, so
 * a holder's K gives no clue to the migration's place in the chain.
 */
val Migration5: Migration = SchemaMigrationStep22.value
val Migration6: Migration = SchemaMigrationStep23.value
val Migration7: Migration = SchemaMigrationStep24.value
val Migration8: Migration = SchemaMigrationStep25.value
val Migration9: Migration = SchemaMigrationStep26.value
/**
 * Migration10 starts a second run of holders at Step0, which goes up to Step9 with Migration19.
 */
val Migration10: Migration = SchemaMigrationStep0.value
val Migration11: Migration = SchemaMigrationStep1.value
val Migration12: Migration = SchemaMigrationStep2.value
val Migration13: Migration = SchemaMigrationStep3.value
val Migration14: Migration = SchemaMigrationStep4.value
val Migration15: Migration = SchemaMigrationStep5.value
val Migration16: Migration = SchemaMigrationStep6.value
val Migration17: Migration = SchemaMigrationStep7.value
val Migration18: Migration = SchemaMigrationStep8.value
val Migration19: Migration = SchemaMigrationStep9.value
/**
 * Migration20 to Migration25 take Step14 to Step19, the holders that lie between the two earlier
 * runs.
 */
val Migration20: Migration = SchemaMigrationStep14.value
val Migration21: Migration = SchemaMigrationStep15.value
val Migration22: Migration = SchemaMigrationStep16.value
val Migration23: Migration = SchemaMigrationStep17.value
val Migration24: Migration = SchemaMigrationStep18.value
val Migration25: Migration = SchemaMigrationStep19.value
/**
 * Migration27 and Migration28 take Step20 and Step21, the last holders used.
 */
val Migration27: Migration = SchemaMigrationStep20.value
val Migration28: Migration = SchemaMigrationStep21.value
