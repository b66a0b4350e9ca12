// Stand-in for JEI (host, not in the mod jar): why a transfer can't be done; null means none.
package mezz.jei.api.recipe.transfer;

public interface IRecipeTransferError {
}
