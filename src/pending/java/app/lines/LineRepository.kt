package app.lines

import app.database3.Database2
import app.di3.ConfigHolder
import app.di3.ConfigHolderSource
import app.modules.AppContainer
import app.parcel.Line

class LineRepository {

    /**
     * Both dependencies are resolved once, when the repository is constructed.
     */
    private val database: Database2 = AppContainer.koinApplication.koin.get()
    private val mapper: ConfigHolder = AppContainer.koinApplication.koin.get<ConfigHolderSource>().configHolder

    /**
     * Every row is converted with the same config holder.
     */
    fun loadAllLines(): List<Line> = database.lineQueries.getAll().executeAsList().map { it.toModel(mapper) }
}
