/*
 * Supplies the price comparators, property-change delegates and throttled refresh action used by
 * ItemDetailViewModel. Each observer acts in afterChange only when the old and new values differ
 * by equals. When a new price list arrives and the matching options have no filters, the list
 * observer writes those prices into the options. It raises a flag around that write, so the
 * options observer that checks the flag skips its reload; the flag must be set before the write
 * and cleared after it. Options changes made any other way start a market depth or sales history
 * load, told whether the filter maps changed. Currency and count changes refresh the view state.
 */
package app.item.detail

import app.currency4.ConvertibleCurrency
import app.market.model.CumulativePrice
import app.market.model.ItemSalesInfoListOptions
import app.util.mapsContentEqual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class ItemDetailViewModel {
  /**
   * Orders entries by ascending price through compareValues; for prices 3 and 5 it returns a
   * negative value, so 3 comes first.
   */
  private class SortKeyComparatorOne : Comparator<CumulativePrice> {
    override open fun compare(first: CumulativePrice, second: CumulativePrice): Int {
      return compareValues(first.price, second.price)
    }
  }
  /**
   * Gives the same ascending-price order as SortKeyComparatorOne.
   */
  private class SortKeyComparatorTwo : Comparator<CumulativePrice> {
    override open fun compare(first: CumulativePrice, second: CumulativePrice): Int {
      return compareValues(first.price, second.price)
    }
  }
  private class ItemsListObserver(
    initialValue: List<CumulativePrice>?,
    private val viewModel: ItemDetailViewModel,
  ) : ObservableProperty<List<CumulativePrice>?>(initialValue) {
    override open fun afterChange(property: KProperty<*>, oldValue: List<CumulativePrice>?, newValue: List<CumulativePrice>?) {
      if (oldValue != newValue) {
        // A null list or any active filter leaves the market depth options unchanged.
        if (newValue != null && viewModel.marketDepthListOptions.filters.isEmpty()) {
          // The flag keeps the options observer from reloading for this update.
          viewModel.isUpdatingMarketDepthOptions = true
          viewModel.marketDepthListOptions = viewModel.marketDepthListOptions.withPrices(newValue)
          viewModel.isUpdatingMarketDepthOptions = false
        }
      }
    }
  }
  private class ProductsListObserver(
    initialValue: List<CumulativePrice>?,
    private val viewModel: ItemDetailViewModel,
  ) : ObservableProperty<List<CumulativePrice>?>(initialValue) {
    override open fun afterChange(property: KProperty<*>, oldValue: List<CumulativePrice>?, newValue: List<CumulativePrice>?) {
      if (oldValue != newValue) {
        // Same rule as ItemsListObserver, applied to the sales history options and their own flag.
        if (newValue != null && viewModel.salesHistoryListOptions.filters.isEmpty()) {
          // The flag keeps the options observer from reloading for this update.
          viewModel.isUpdatingSalesHistoryOptions = true
          viewModel.salesHistoryListOptions = viewModel.salesHistoryListOptions.withPrices(newValue)
          viewModel.isUpdatingSalesHistoryOptions = false
        }
      }
    }
  }
  private class SelectionObserver(
    initialValue: ConvertibleCurrency?,
    private val viewModel: ItemDetailViewModel,
  ) : ObservableProperty<ConvertibleCurrency?>(initialValue) {
    override open fun afterChange(property: KProperty<*>, oldValue: ConvertibleCurrency?, newValue: ConvertibleCurrency?) {
      if (oldValue != newValue) {
        viewModel.refreshViewState()
      }
    }
  }
  private class CountObserver(
    initialValue: Int,
    private val viewModel: ItemDetailViewModel,
  ) : ObservableProperty<Int>(initialValue) {
    override open fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
      if (oldValue != newValue) {
        // The count handler runs before the view state refresh, so the refresh sees whatever the
        // handler changed.
        viewModel.onItemCountChanged()
        viewModel.refreshViewState()
      }
    }
  }
  private class StatusObserver(
    initialValue: ItemSalesInfoListOptions,
    private val viewModel: ItemDetailViewModel,
  ) : ObservableProperty<ItemSalesInfoListOptions>(initialValue) {
    override open fun afterChange(
      property: KProperty<*>,
      oldValue: ItemSalesInfoListOptions,
      newValue: ItemSalesInfoListOptions,
    ) {
      if (oldValue != newValue) {
        // Skipped while ItemsListObserver writes prices; otherwise the first argument is true only
        // when the filter maps differ in content, so a price-only change calls
        // loadMarketDepth(false, true).
        if (!viewModel.isUpdatingMarketDepthOptions) {
          if (!mapsContentEqual(oldValue.filters, newValue.filters)) {
            viewModel.loadMarketDepth(true, true)
          } else {
            viewModel.loadMarketDepth(false, true)
          }
        }
      }
    }
  }
  private class FlagObserver(
    initialValue: ItemSalesInfoListOptions,
    private val viewModel: ItemDetailViewModel,
  ) : ObservableProperty<ItemSalesInfoListOptions>(initialValue) {
    override open fun afterChange(
      property: KProperty<*>,
      oldValue: ItemSalesInfoListOptions,
      newValue: ItemSalesInfoListOptions,
    ) {
      if (oldValue != newValue) {
        if (!viewModel.isUpdatingSalesHistoryOptions) {
          // Passes true only when the filter maps differ in content.
          viewModel.loadSalesHistory(!mapsContentEqual(oldValue.filters, newValue.filters))
        }
      }
    }
  }
  private class DelayedLaunchAction(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val viewModel: ItemDetailViewModel,
  ) : (Unit) -> Unit {
    /**
     * Non-null from launch until the delay ends; invoke checks it to decide whether to start a new
     * refresh.
     */
    private final var job: Job? = null

    // Ignores further calls until the delay after the last launched refresh has passed.
    override open operator fun invoke(value: Unit) {
      if (job == null) {
        // With delayMillis 500, calls at 0 ms and 300 ms start one refresh, since the second
        // arrives before the refresh and its delay are over.
        job = scope.launch {
          viewModel.refresh()
          delay(delayMillis)
          job = null
        }
      }
    }
  }
}
