package app.privarel.init

import app.aida.crypto.SettingsSource
import app.privarel.remote.StationListFetcher
import app.lines.LineRepository
import app.modules.get
import app.settings5.SettingsStore
import app.flow.LineSearchService as ViewModelHolder
import app.util.runInTransaction
import initialization.InitRepository
import extensions.loadSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import co.touchlab.kermit.Logger as LogcatLogger
import mapper.toStationRow

class PrivarelInitializer : InitRepository
{

	//---------------------------------------------------------------------------
	// class members
	//---------------------------------------------------------------------------

	// services
	private val config = get< SettingsSource >()
	private val remoteService = get< app.privarel.remote.InitRequestFetcher >()
	private val stationService = get< StationListFetcher >()

	// database
	val preferences = get< SettingsStore >()
	private val localDatabase = get< LineRepository >()
	private val stationRepository = get< ViewModelHolder >()

	// utils
	private val logger = get< LogcatLogger >()


	//---------------------------------------------------------------------------
	// functions
	//---------------------------------------------------------------------------

	/**
	 * Loads the initial data from the Privarel server and prepares the local database.
	 */
	override suspend fun load()
	{
		logger.d {
			"init - loading"
		}
		// Network, settings and database work all run on the IO dispatcher, off the caller's
		// thread.
		withContext( Dispatchers.IO ) {
			val response = remoteService.initialize()
			val dataId = response.dataId
			val localVersion = preferences.loadSetting("privarel_init_data_id")
			logger.d {
				"init - response received with data id $dataId, comparing to $localVersion"
			}
			// A null local id also counts as different, so the first run always clears the line
			// cache and stores the service period.
			if (localVersion != dataId)
			{
				logger.d {
					"init - cached data is outdated"
				}
				logger.d {
					"init - clear line cache"
				}
				localDatabase.clear()
				preferences.saveSetting("key_begin_of_service", response.beginOfService)
				preferences.saveSetting("key_end_of_service", response.endOfService)
				if (updateStations(localVersion).isFailure)
				{
					return@withContext
				}
			}
			logger.d {
				"init - storing $dataId"
			}
			// Stored after the comparison unless the station update failed, so the next load skips
			// the refresh unless the server reports a new id.
			preferences.saveSetting("privarel_init_data_id", dataId)
		}
	}


	/**
	 * Loads the matching dataRelease version of the station list.
	 * Failures are caught and returned as a failed result.
	 */
	private suspend fun updateStations(dataReleaseId: String?) : Result< Unit > = runCatching {
		logger.d {
			"update stations - dataReleaseID $dataReleaseId"
		}
		// Without an id there is no release to ask for, so the result is still a success.
		if (dataReleaseId == null)
		{
			return@runCatching
		}
		val response = stationService.listStations(dataReleaseId)
		val stations = response.stations
		logger.d {
			"update stations - stations ${stations.map{ it.id } }"
		}
		// An empty list inserts nothing and still reports success.
		if (stations.isEmpty())
		{
			return@runCatching
		}

		// map to database type and insert all stations
		val rows = stations.map{ it.toStationRow() }
		// All rows go in one transaction, so none are kept if an insert fails.
		stationRepository.database.runInTransaction {
			stationRepository.insertAll(rows)
		}
		logger.d {
			"update stations - stations inserted"
		}
	}


	companion object
	{

		val MIN_DATE = LocalDate.parse("1970-01-01")

		val MAX_DATE = LocalDate.parse("3000-01-01")


		// Expects "day.month.year", e.g. "24.12.2023" becomes "2023-12-24". Fewer than three
		// parts, non-padded numbers like "1.2.2023", or an invalid date all yield null instead of
		// throwing.
		fun String.parseDate() : LocalDate?
		{
			return runCatching{
				split(".").let{ (day, month, year) ->
					LocalDate.parse("$year-$month-$day")
				}
			}.getOrNull()
		}
	}

}
