package app.bank.decision;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import lombok.Getter;

@Singleton
public class FurnaceController {

    @Inject private FurnaceController2 context;
    @Inject private SquireBlastFurnaceConfig config;

    private final Set<Predicate<String>> stepFilters = new HashSet<>();
    private final ResourceTask staminaStrategy = new ResourceTask();

    @Getter private FurnacePanel strategy;
    @Getter private Task2 lastResult;

    public Set<Predicate<String>> getStepFilters() {
        return stepFilters;
    }

    public void updateStrategy() {
        FurnacePanel newStrategy = createStrategy();
        if (newStrategy == null) return;

        if (strategy == null || !strategy.getClass().isInstance(newStrategy)) {
            reset();
            strategy = newStrategy;
        }
    }

    public void reset() {
        strategy = null;
        lastResult = null;
    }

    public boolean matchesFilters(Task2 task) {
        return stepFilters.stream().anyMatch(filter -> filter.test(task.getName()));
    }

    public Task2 resolveStep() {
        if (strategy == null) return null;

        ItemHighlightOverlay.highlightedItem = null;

        if (staminaStrategy.nextStep(context) != null) {
            return staminaStrategy.nextStep(context);
        }

        return lastResult = strategy.nextStep(context);
    }

    private FurnacePanel createStrategy() {
        // Non-gold bars get their own strategy unless the gold strategy is already running
        if (!config.barChoice().equals(BarType.GOLD) && !(strategy instanceof ItemActionTask)) {
            if (config.barChoice().equals(BarType.STEEL)) return new IronFurnaceTask();
            if (config.barChoice().equals(BarType.MITHRIL)) return new MithrilFurnaceTask();
            if (config.barChoice().equals(BarType.ADAMANTITE)) return new AdamantiteFurnaceTask();
            if (config.barChoice().equals(BarType.RUNITE)) return new RuniteFurnaceTask();
            return null;
        }

        if (!config.hybrid()) {
            return new ItemActionTask();
        }

        if (config.hybridChoice().equals(BarType.MITHRIL) || strategy instanceof MithrilFurnaceTask) {
            return new MithrilOreTask();
        }

        if (config.hybridChoice().equals(BarType.ADAMANTITE) || strategy instanceof AdamantiteFurnaceTask) {
            return new AdamantiteBarTask();
        }

        if (config.hybridChoice().equals(BarType.RUNITE) || strategy instanceof RuniteFurnaceTask) {
            return new RuniteOreTask();
        }

        return new ItemActionTask();
    }
}
