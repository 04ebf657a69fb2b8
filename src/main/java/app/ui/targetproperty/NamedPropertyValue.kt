package app.ui.targetproperty

/* Выбранное значение свойства вместе с именем этого свойства */
class NamedPropertyValue(val propertyName:String,
val propertyValue:String): PropertyBase()
