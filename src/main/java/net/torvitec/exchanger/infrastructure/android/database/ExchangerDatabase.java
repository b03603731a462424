/*
 * Abstract Room database that exposes only the rate preference DAO.
 */
package net.torvitec.exchanger.infrastructure.android.database;

import androidx.room.RoomDatabase;

public abstract class ExchangerDatabase extends RoomDatabase {

    public abstract RatePreferenceDao ratePreferenceDao();
}
