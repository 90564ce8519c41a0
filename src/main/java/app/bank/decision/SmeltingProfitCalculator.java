package app.bank.decision;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;

/**
 * Measures the run energy that the last trip from the bank and back used: the energy last seen
 * at the previous bank visit less the energy when the bank opens again. The figure is kept until
 * the next visit.
 */
public class SmeltingProfitCalculator
{
	private Integer bankEnergy;
	private boolean bankOpen;
	private int tripEnergy;

	public int measureTripEnergy() {
		boolean open = Bank.isOpen();
		if (open) {
			int energy = Movement.getRunEnergy();
			if (!bankOpen && bankEnergy != null) {
				tripEnergy = bankEnergy - energy;
			}
			bankEnergy = energy;
		}
		bankOpen = open;
		return tripEnergy;
	}
}
