/*
 * Holds a reassignable RatesSnapshot, so code that shares one container sees the last assigned
 * snapshot.
 */
package net.torvitec.exchanger.infrastructure.snapshot

import net.torvitec.exchanger.application.snapshot.RatesSnapshot

class SnapshotContainer(var snapshot: RatesSnapshot)
