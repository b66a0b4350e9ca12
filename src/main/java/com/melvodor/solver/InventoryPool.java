/*
 * Counts items by type, as a simulated inventory that the solver copies, draws from and refills.
 * consume removes an entry when its count reaches zero, and add ignores non-positive amounts.
 */
package com.melvodor.solver;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public class InventoryPool {
    private final Map<Item, Integer> counts = new HashMap<>();

    public InventoryPool() {
    }

    public InventoryPool(Map<Item, Integer> initialCounts) {
        this.counts.putAll(initialCounts);
    }

    public int getStock(Item item) {
        return counts.getOrDefault(item, 0);
    }

    public void add(Item item, int amount) {
        if (amount <= 0) return;
        counts.put(item, counts.getOrDefault(item, 0) + amount);
    }

    /**
     * All-or-nothing: when stock is short it returns false and changes nothing. For example,
     * consuming 5 of an item with 3 in stock leaves the 3.
     */
    public boolean consume(Item item, int amount) {
        if (amount <= 0) return true;
        int current = counts.getOrDefault(item, 0);
        if (current < amount) return false;
        if (current == amount) {
            counts.remove(item);
        } else {
            counts.put(item, current - amount);
        }
        return true;
    }

    /**
     * Returns the matching item with the highest count, or null. The count test comes first, so
     * entries that could not win skip the ingredient test. Ties go to whichever entry the map
     * iterates first.
     */
    public Item findBestMatching(Ingredient ingredient) {
        Item bestItem = null;
        int bestCount = 0;
        for (Map.Entry<Item, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > bestCount) {
                if (ingredient.test(entry.getKey().getDefaultInstance())) {
                    bestCount = entry.getValue();
                    bestItem = entry.getKey();
                }
            }
        }
        return bestItem;
    }

    public Map<Item, Integer> getCounts() {
        // Returns a copy, so callers cannot change the pool through it.
        return new HashMap<>(counts);
    }

    /**
     * Overwrites this pool's contents, so every holder of this object sees the committed branch.
     */
    void replaceWith(InventoryPool other) {
        counts.clear();
        counts.putAll(other.counts);
    }

    public InventoryPool copy() {
        return new InventoryPool(this.counts);
    }
}
